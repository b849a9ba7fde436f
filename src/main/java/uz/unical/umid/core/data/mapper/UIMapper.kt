package uz.unical.umid.core.data.mapper

/**
 * UI -> Domain Models ko'chirish uchun interfeys
 * @param T: Domain Model
 * @param R: UI Model
 */
interface UIMapper<in R, out T> {

    fun mapFromUI(uiModel: @UnsafeVariance R): T

    fun mapToUI(domainModel: @UnsafeVariance T): @UnsafeVariance R

    /**
     * queue.map{ mapFromUI(it) } calls with just a map
     */
    fun mapToDomainList(list: List<@UnsafeVariance R>): List<T> {
        // Applies mapFromUI to each element in order. An empty input gives an empty list.
        val result = arrayListOf<T>()
        list.forEach {
            result.add(mapFromUI(it))
        }
        return result
    }

    /**
     * queue.map{ mapToUI(it) } calls with just a map
     */
    fun mapToUIList(list: List<@UnsafeVariance T>): List<@UnsafeVariance R> {
        val result = arrayListOf<R>()
        list.forEach {
            result.add(mapToUI(it))
        }
        return result
    }
}
