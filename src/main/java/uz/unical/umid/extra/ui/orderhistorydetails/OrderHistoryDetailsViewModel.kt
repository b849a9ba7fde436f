/*
 * Holds no state or logic beyond what the base ViewModel provides.
 */
package uz.unical.umid.extra.ui.orderhistorydetails

import androidx.lifecycle.ViewModel

class OrderHistoryDetailsViewModel : ViewModel()
