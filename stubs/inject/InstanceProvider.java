// Stand-in for the javax.inject-style Provider that app.provider builds on.
package inject;

public interface InstanceProvider {
    Object get();
}
