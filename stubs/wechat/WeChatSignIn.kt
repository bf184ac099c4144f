// Stand-in for WeChat sign-in (the WeChat open SDK and app, which cannot run here): a sign-in
// request is granted at once with a fresh one-time auth code, which the app then exchanges for a
// token at its API server as it would with WeChat's answer.
package wechat

import java.util.UUID

object WeChatSignIn {

    fun authorize(onCode: (String) -> Unit) {
        // Never fails or cancels, unlike WeChat.
        onCode(UUID.randomUUID().toString().replace("-", ""))
    }
}
