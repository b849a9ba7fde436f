/*
 * Turns each Direction into its matching action from UmidUserNavigationDirections and passes it to
 * the Android NavController. navController is lateinit, so it must be assigned before the first
 * navigate call, or that call throws UninitializedPropertyAccessException.
 */
package uz.unical.umid.navigation

import androidx.navigation.NavController

class Navigator {
    /**
     * Assigned from outside; this class never creates or clears it, so it keeps the last
     * controller set.
     */
    lateinit var navController: NavController

    fun navigate(direction: Direction, args: Any? = null) {
        // Each branch maps a Direction one-to-one to the same-named factory, so a new Direction
        // needs a new branch here as well as a factory.
        when (direction) {
            Direction.Auth       -> navController.navigate(UmidUserNavigationDirections.toAuth())
            Direction.Main       -> navController.navigate(UmidUserNavigationDirections.toMain())
            Direction.PaymentMethod -> navController.navigate(UmidUserNavigationDirections.toPaymentMethod())
            Direction.Safety     -> navController.navigate(UmidUserNavigationDirections.toSafety())
            Direction.OrderHistory -> navController.navigate(UmidUserNavigationDirections.toOrderHistory())
            Direction.MyAddresses -> navController.navigate(UmidUserNavigationDirections.toMyAddresses())
            Direction.Settings   -> navController.navigate(UmidUserNavigationDirections.toSettings())
            Direction.Support    -> navController.navigate(UmidUserNavigationDirections.toSupport())
            Direction.About      -> navController.navigate(UmidUserNavigationDirections.toAbout())
            Direction.Profile    -> navController.navigate(UmidUserNavigationDirections.toProfile())
            Direction.Balance    -> navController.navigate(UmidUserNavigationDirections.toBalance())
            Direction.Messages   -> navController.navigate(UmidUserNavigationDirections.toMessages())
            Direction.NewsDetail -> navController.navigate(UmidUserNavigationDirections.toNewsDetail())
        }
    }
}
