package app.base;

/** The purchase screen's name for the screens' shared base. */
public class BaseActivity extends base.BaseActivity {
}
