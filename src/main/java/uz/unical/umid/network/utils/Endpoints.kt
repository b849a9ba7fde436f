/*
 * Collects relative REST paths, socket event names and push-message keys as constants, so requests
 * and listeners share one spelling. SafeNetworkCallInterceptor reads noAuthNeededEndpoints and
 * matches each request URL against it by suffix, letting matching requests through without a
 * token.
 */
package uz.unical.umid.network.utils

object Endpoints {

	const val user = "user"
	const val userFcm = "user/fcm"
	const val verify = "verify"
	const val login = "login"
	const val settings = "settings"
	const val support = "settings/support"
	const val termsOfUse = "settings/terms"
	const val preference = "preference"

	const val userLocation = "user/location"
	const val userUploadPhoto = "user/uploadPhoto"

	const val safety = "safety"

	const val orders = "orders"
	const val order = "order"
	const val orderCreate = "order/create"
	const val orderCancel = "order/cancel"
	const val orderUpdateLocations = "order/update/locations"
	const val driverOrderLocation = "driver/OrderLocation"
	const val orderUpdatePaymentType = "order/update/payment-type"
	const val orderRate = "order/rate"
	const val rateComments = "rate-comments"
	const val nearestCars = "drivers/near"
	const val getReasons = "reasons"
	const val ordersHistory = "orders/history"

	const val address = "address"
	const val addressName = "address/name"
	const val addressByPoint = "address/byPoint"

	const val news = "news"
	const val newsSeen = "news/seen"
	const val notification = "notifications"
	const val notificationSeen = "notifications/seen"

	const val tariffs = "tariffs"

	const val card = "card"
	const val cardVerify = "card/verify"
	const val cardSetMain = "card/setMain"

	const val direction = "direction"
	const val promocode = "promocode"
	const val transaction = "transaction"

	const val message = "message"

	/**
	 * Matched with endsWith on the full URL string, so a URL with a query string after login no
	 * longer ends with it and gets the token check. Only login, verify and the terms-of-use path
	 * are exempt.
	 */
	val noAuthNeededEndpoints = listOf(
		login, verify, termsOfUse
	)

	/**
	 * Event names for the socket connection. Unlike FCMKeys, they carry no surrounding quotes.
	 */
	object SocketKeys {
		const val nearestCars: String = "nearDrivers"
		const val driverLocation: String = "driverLocation"
		const val changedDuration: String = "changedDuration"
		const val updatedOrder: String = "updatedOrder"
		const val orderReached: String = "orderReached"
		const val newMessage: String = "newMessage"
	}


	/**
	 * The same names wrapped in literal double quotes, as they appear inside JSON text, plus
	 * newsAdded, which has no socket counterpart.
	 */
	object FCMKeys {
		const val nearestCars: String = "\"nearDrivers\""
		const val driverLocation: String = "\"driverLocation\""
		const val changedDuration: String = "\"changedDuration\""
		const val updatedOrder: String = "\"updatedOrder\""
		const val newMessage: String = "\"newMessage\""
		const val orderReached: String = "\"orderReached\""
		const val newsAdded: String = "\"newsAdded\""
	}
}
