// Stand-in for navigation's NavDeepLinkRequest (minified); only a parameter type here.
package q5;

public class NavDeepLinkRequest {
}
