/*
 * Gives ViewPager2 one PageScreen for each PageData entry, passing in the entry and its position.
 */
package uz.unical.umid.auth.ui.screens.entrance.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import uz.unical.umid.auth.data.models.entrance.PageData
import uz.unical.umid.auth.ui.screens.entrance.PageScreen

class PageAdapter(
	fragmentActivity: FragmentActivity,
	private val data: List<PageData>
) : FragmentStateAdapter(fragmentActivity) {
	override fun getItemCount(): Int = data.size
	
	/**
	 * The pager asks only for positions below getItemCount, so data[position] stays in range.
	 */
	override fun createFragment(position: Int): Fragment =
		PageScreen.newInstance(data[position], position)
}
