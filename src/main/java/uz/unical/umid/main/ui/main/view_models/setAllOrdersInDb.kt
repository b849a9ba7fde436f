/*
 * Stores the given order list in the view model's _allOrdersInDb field.
 */
package uz.unical.umid.main.ui.main.view_models

import uz.unical.umid.domain.data.model.main.UIOrder

fun MainViewModel.setAllOrdersInDb(it: List<UIOrder>) {
    _allOrdersInDb = it
}
