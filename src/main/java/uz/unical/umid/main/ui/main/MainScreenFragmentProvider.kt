/*
 * Wraps a fragment as a zero-argument function that returns that same fragment.
 */
package uz.unical.umid.main.ui.main

import androidx.fragment.app.Fragment

class MainScreenFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
