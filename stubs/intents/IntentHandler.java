// Stand-in for a library intent handler interface.
package intents;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent, int code);
}
