// Stand-in for androidx.activity.ComponentActivity under one of its several names (one chain: CompatActivity, base, activity, compat, FragmentActivity, AppCompatActivity, i.h_2, components, core).
package core;

public class ComponentContext extends components.ComponentContext {
}
