package common;

/** The main screen's name for the screens' shared base. */
public class BaseActivity extends base.BaseActivity {
}
