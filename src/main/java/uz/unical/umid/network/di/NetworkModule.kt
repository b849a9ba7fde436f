/*
 * Builds the networking objects of the singleton graph: the interceptors, two OkHttpClients, a
 * Socket.IO socket, one Retrofit and a proxy for each service interface. Requests flow from
 * interceptor to client to Retrofit to the services, while the qualified client feeds only the
 * socket. Both clients share the header interceptor, which reads Constants.TOKEN and
 * Constants.LANG on every request. Those values must therefore be set before a call is made, not
 * before the graph is built.
 */
package uz.unical.umid.network.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.socket.client.IO
import io.socket.client.Socket
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import uz.unical.umid.core.utils.Config
import uz.unical.umid.network.services.entrance.AuthService
import uz.unical.umid.network.services.entrance.UserService
import uz.unical.umid.network.services.extra.AddressService
import uz.unical.umid.network.services.extra.BalanceService
import uz.unical.umid.network.services.extra.PaymentService
import uz.unical.umid.network.services.extra.SettingServices
import uz.unical.umid.network.services.extra.UploadService
import uz.unical.umid.network.services.main.ChatService
import uz.unical.umid.network.services.main.NotificationService
import uz.unical.umid.network.services.main.OrderService
import uz.unical.umid.network.utils.Constants
import uz.unical.umid.network.utils.SafeNetworkCallInterceptor
import uz.unical.umid.network.utils.UnauthorizedInterceptor

/**
 * The two OkHttpClient bindings are told apart by a qualifier: the main client feeds Retrofit,
 * the socket client (no Chucker, no SafeNetworkCall) feeds the socket.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * A single Moshi with SerializeNulls.JSON_ADAPTER_FACTORY registered ahead of Moshi's built-in
     * adapters.
     */
    @Provides
    @Singleton
    fun moshi(): Moshi = Moshi.Builder().add(SerializeNulls.JSON_ADAPTER_FACTORY).build()

    /**
     * Adds the bearer token and the language of the current session to every request.
     */
    @Provides
    @Singleton
    fun provideTaxiInterceptor(): Interceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder()
        // Read on every request, so a token stored after login takes effect without rebuilding the
        // client. When it is null, no Authorization header is sent, and header() replaces any
        // Authorization already set.
        Constants.TOKEN?.let { builder.header("Authorization", "Bearer $it") }
        Constants.LANG?.let { builder.header("lang", it) }
        chain.proceed(builder.build())
    }

    @Provides
    @Singleton
    fun provideChuckerInterceptor(@ApplicationContext context: Context): ChuckerInterceptor =
        ChuckerInterceptor.Builder(context).build()

    @Provides
    @Singleton
    fun unAuthInterceptor(): UnauthorizedInterceptor = UnauthorizedInterceptor()

    @Provides
    @Singleton
    fun safeCallInterceptor(): SafeNetworkCallInterceptor = SafeNetworkCallInterceptor()

    /**
     * Application interceptors run in the order they are added, so Chucker sees each request with
     * Authorization and lang already set. Connect and read timeouts are Constants.NETWORK_TIMEOUT
     * milliseconds; the write timeout keeps OkHttp's default.
     */
    @Provides
    @Singleton
    fun provideOkhttp(
        taxiInterceptor: Interceptor,
        chuckerInterceptor: ChuckerInterceptor,
        unAuthInterceptor: UnauthorizedInterceptor,
        safeNetworkCallInterceptor: SafeNetworkCallInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(Constants.NETWORK_TIMEOUT, TimeUnit.MILLISECONDS)
        .readTimeout(Constants.NETWORK_TIMEOUT, TimeUnit.MILLISECONDS)
        .addInterceptor(taxiInterceptor)
        .addInterceptor(chuckerInterceptor)
        .addInterceptor(unAuthInterceptor)
        .addInterceptor(safeNetworkCallInterceptor)
        .build()

    /**
     * Uses the same header and unauthorized interceptors but sets no timeouts, so OkHttp's
     * defaults apply to the socket's traffic.
     */
    @Provides
    @Singleton
    @Named("socket")
    fun provideSocketOkhttp(
        taxiInterceptor: Interceptor,
        unAuthInterceptor: UnauthorizedInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(taxiInterceptor)
        .addInterceptor(unAuthInterceptor)
        .build()

    /**
     * IO.socket only creates the client for BASE_URL_SOCKET plus SOCKET_ENDPOINT; nothing connects
     * until connect() is called. A malformed URL makes this provider throw.
     */
    @Provides
    @Singleton
    fun provideSocket(@Named("socket") okHttpClient: OkHttpClient): Socket = IO.socket(
        Config.BASE_URL_SOCKET + Config.SOCKET_ENDPOINT,
        IO.Options().apply {
            // The polling and WebSocket transports both go through the socket client, so every
            // handshake carries the bearer token and lang headers.
            callFactory = okHttpClient
            webSocketFactory = okHttpClient
        }
    )

    /**
     * The models are kotlinx-serialization classes; Moshi is kept for the error bodies only.
     */
    @Provides
    @Singleton
    fun retrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit = Retrofit.Builder()
        .baseUrl(Config.BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(
            Json {
                // Server fields that a model lacks are skipped instead of failing the decode.
                ignoreUnknownKeys = true
                // Null properties are left out when encoding, and a missing nullable property
                // without a default decodes as null.
                explicitNulls = false
                // A JSON null for a non-nullable property with a default takes that default; for
                // example, "firstName": null in ResponseUserUpdate decodes as "".
                coerceInputValues = true
            }.asConverterFactory("application/json".toMediaType())
        )
        .build()

    /**
     * Retrofit.create returns a proxy and checks each method's annotations on its first call, so a
     * bad service declaration fails there, not here.
     */
    @Provides
    @Singleton
    fun authService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)

    @Provides
    @Singleton
    fun userService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    @Provides
    @Singleton
    fun addressService(retrofit: Retrofit): AddressService = retrofit.create(AddressService::class.java)

    @Provides
    @Singleton
    fun paymentService(retrofit: Retrofit): PaymentService = retrofit.create(PaymentService::class.java)

    @Provides
    @Singleton
    fun settingsService(retrofit: Retrofit): SettingServices = retrofit.create(SettingServices::class.java)

    @Provides
    @Singleton
    fun balanceService(retrofit: Retrofit): BalanceService = retrofit.create(BalanceService::class.java)

    @Provides
    @Singleton
    fun chatService(retrofit: Retrofit): ChatService = retrofit.create(ChatService::class.java)

    @Provides
    @Singleton
    fun orderService(retrofit: Retrofit): OrderService = retrofit.create(OrderService::class.java)

    @Provides
    @Singleton
    fun notificationService(retrofit: Retrofit): NotificationService = retrofit.create(NotificationService::class.java)

    @Provides
    @Singleton
    fun uploadService(retrofit: Retrofit): UploadService = retrofit.create(UploadService::class.java)
}
