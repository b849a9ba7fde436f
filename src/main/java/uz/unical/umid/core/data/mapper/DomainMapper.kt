package uz.unical.umid.core.data.mapper

/**
 * Domain Models -> Entity Models ko'chirish uchun interfeys
 * @param T: Entity Model type
 * @param R: Domain Model type
 */
interface DomainMapper<in R, out T> {

    fun mapFromNetwork(domainModel: @UnsafeVariance R): T


    fun mapToNetwork(entity: @UnsafeVariance T): @UnsafeVariance R

    /**
     * queue.map{ mapFromNetwork(it) } calls with just a map
     */
    fun mapFromNetworkList(list: List<@UnsafeVariance R>): List<T> {
        // Each element goes through mapFromNetwork in input order. An empty list gives an empty
        // list, and an exception on one element aborts the whole call.
        val result = arrayListOf<T>()
        list.forEach {
            result.add(mapFromNetwork(it))
        }
        return result
    }

    /**
     * queue.map{ mapToNetwork(it) } calls with just a map
     */
    fun mapToNetworkList(list: List<@UnsafeVariance T>): List<@UnsafeVariance R> {
        val result = arrayListOf<R>()
        list.forEach {
            result.add(mapToNetwork(it))
        }
        return result
    }
}
