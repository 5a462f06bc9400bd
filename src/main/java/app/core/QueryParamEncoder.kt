/*
 * Flattens a serializable object into name-to-string pairs: encodeElement records each field's
 * serial name, and the value encoders store value.toString() under it.
 */
package app.core

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.modules.SerializersModule

/**
 * Encodes a serializable request's fields as query parameters: each field becomes one entry of
 * [params], named by its serial name, in the order the serializer writes them. Null fields are
 * left out.
 */
@OptIn(ExperimentalSerializationApi::class)
class QueryParamEncoder(format: SerialFormat) : AbstractEncoder() {
    override val serializersModule: SerializersModule = format.serializersModule

    @JvmField
    val params = LinkedHashMap<String, String>()

    private var name: String? = null

    override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
        // Returning true writes every element the serializer offers. Example: a field page = 2
        // becomes params["page"] = "2".
        name = descriptor.getElementName(index)
        return true
    }

    override fun encodeValue(value: Any) {
        // A value with no recorded field name, such as a top-level primitive, is dropped.
        params[name ?: return] = value.toString()
    }

    override fun encodeNull() {}

    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        // Enums are stored under their serial name, not their ordinal.
        encodeValue(enumDescriptor.getElementName(index))
    }
}
