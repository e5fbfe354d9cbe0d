/*
 * Callback that receives a push ResponseMessage; implementations decide what to apply from it.
 */
package callbacks;

import push.message.ResponseMessage;

public interface Binder {
    void bind(ResponseMessage responseMessage);
}
