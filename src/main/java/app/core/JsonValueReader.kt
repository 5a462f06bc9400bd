/*
 * Reads one JSON element by peeking at the lexer's next token code and passing the work to the
 * wrapped reader's primitive, array or object method.
 */
package app.core

class JsonValueReader(
    val json: JsonElementReader
) {
    suspend fun readElement(
        transferDispatcher: RecursionScope
    ): JsonNode {
        val reader = json.lexer as JsonTokenLexer

        return when (reader.peekNextToken()) {
            1 -> json.readPrimitive(true)
            0 -> json.readPrimitive(false)
            8 -> json.readArray()
            6 -> json.readObject(transferDispatcher)
            else -> {
                // Any other token code goes to the lexer's fail call.
                reader.fail("Can't begin reading element, unexpected token")
            }
        }
    }
}
