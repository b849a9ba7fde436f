/*
 * Checks that LocationWithAddressConvertor round-trips a list of stops and a single stop to a
 * string and back unchanged, an empty address and a true flag included, and that a null feature
 * list, like a null string, reads back as null.
 */
package uz.unical.umid.database

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import uz.unical.umid.database.db.convertor.LocationWithAddressConvertor
import uz.unical.umid.database.db.entity.EntityLocationWithAddress

class ConvertorsTest {

    private val convertor = LocationWithAddressConvertor()

    @Test
    fun locationsRoundTripAndNullFeaturesStayNull() {
        val stops = listOf(EntityLocationWithAddress(41.31, 69.28, "Amir Temur", false), EntityLocationWithAddress(41.2, 69.1, "", true))
        assertEquals(stops, convertor.stringToLocationWithAddressList(convertor.fromLocationWithAddressList(stops)))
        assertEquals(stops[0], convertor.stringToLocationWithAddress(convertor.fromLocationWithAddress(stops[0])))
        assertNull(convertor.stringToStringList(convertor.fromEntityAdditionalFeatureList(null)))
        assertNull(convertor.stringToStringList(null))
    }
}
