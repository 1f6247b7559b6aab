// Stand-in for androidx.activity.ComponentActivity under one of its several names (one chain: CompatActivity, base, activity, compat, FragmentActivity, components, core, AppCompatActivity).
package base;

public class ComponentContext extends appcompat.CompatActivity {
}
