// Stand-in for androidx.activity.ComponentActivity under one of its several names (one chain: CompatActivity, base, activity, compat, FragmentActivity, components, core, AppCompatActivity).
package core;

public class ComponentContext extends components.ComponentContext {
}
