// Stand-in for Facebook's CallbackManager implementation: one handler per request code.
package com.facebook;

import android.content.Intent;
import android.util.SparseArray;

/**
 * A request code with no handler gives false; Facebook's SDK also tries its static callbacks.
 */
public class CallbackManagerImpl implements CallbackManager {
    private final SparseArray<CallbackManager> handlers = new SparseArray<>();

    public void registerCallback(int requestCode, CallbackManager handler) {
        handlers.put(requestCode, handler);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackManager handler = handlers.get(requestCode);
        return handler != null && handler.onActivityResult(requestCode, resultCode, data);
    }
}
