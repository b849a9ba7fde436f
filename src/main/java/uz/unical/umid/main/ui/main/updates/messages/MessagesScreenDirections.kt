/*
 * Builds the navigation action from the messages screen to the news detail screen, passing the
 * news id as its argument.
 */
package uz.unical.umid.main.ui.main.updates.messages

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import uz.unical.umid.main.R

class MessagesScreenDirections private constructor() {
  private data class ActionMessagesScreenToNewsDetailScreen(
    public val newsId: String?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_messagesScreen_to_newsDetailScreen

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // A fresh bundle is built on each read of arguments, and a null id is stored under the
        // newsId key as null.
        result.putString("newsId", this.newsId)
        return result
      }
  }

  public companion object {
    public fun actionMessagesScreenToNewsDetailScreen(newsId: String?): NavDirections =
        ActionMessagesScreenToNewsDetailScreen(newsId)
  }
}
