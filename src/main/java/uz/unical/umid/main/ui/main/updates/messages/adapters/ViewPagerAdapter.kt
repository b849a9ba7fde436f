/*
 * Supplies the pages of the messages pager, where position 0 creates a news screen and position 1
 * a notification screen.
 */
package uz.unical.umid.main.ui.main.updates.messages.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import uz.unical.umid.main.ui.main.updates.messages.news.NewsScreen
import uz.unical.umid.main.ui.main.updates.messages.notification.NotificationScreen

private const val NUM_TABS = 2

class ViewPagerAdapter(fragmentManager: Fragment) :
    FragmentStateAdapter(fragmentManager) {

    override fun getItemCount(): Int {
        return NUM_TABS // totally 2 tabs
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {

            0 -> {
                NewsScreen()
            }

            1 -> {
                NotificationScreen()
            }

            else -> {
               // Any other position also gets a news screen; with the count fixed at two, this
               // branch is not reached.
               NewsScreen()
            }
        }
    }

}
