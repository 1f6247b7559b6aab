// Stand-in for AppCompatActivity (minified name): the host activity fragments see.
package i;

import androidx.appcompat.app.AppCompatActivity;

public class h_2 extends AppCompatActivity {
}
