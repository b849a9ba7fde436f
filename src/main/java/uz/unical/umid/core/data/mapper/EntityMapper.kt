package uz.unical.umid.core.data.mapper

/**
 * Entity Models -> UI Models ko'chirish uchun interfeys
 * @param T: UI Model
 * @param R: Entity Model
 */
interface EntityMapper<in R, out T> {

    fun mapFromEntity(entity: @UnsafeVariance R): T

    fun mapToEntity(uiModel: @UnsafeVariance T): @UnsafeVariance R

    /**
     * queue.map{ mapFromEntity(it) } calls with just a map
     */
    fun mapFromEntityList(list: List<@UnsafeVariance R>): List<T> {
        // The result has one element per input, in the same order. An empty input gives an empty
        // list.
        val result = arrayListOf<T>()
        list.forEach {
            result.add(mapFromEntity(it))
        }
        return result
    }

    /**
     * queue.map{ mapToEntity(it) } calls with just a map
     */
    fun mapToEntityList(list: List<@UnsafeVariance T>): List<@UnsafeVariance R> {
        val result = arrayListOf<R>()
        list.forEach {
            result.add(mapToEntity(it))
        }
        return result
    }
}
