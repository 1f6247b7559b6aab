// Stand-in for androidx.appcompat.app.AppCompatActivity.
package androidx.appcompat.app;

import core.ComponentContext;

public class AppCompatActivity extends ComponentContext {
}
