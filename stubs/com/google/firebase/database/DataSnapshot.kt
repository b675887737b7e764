// Small local replacement for the Firebase Realtime Database client: DataSnapshot.
// Wraps one node of the parsed JSON tree (JSONObject, JSONArray, String, Number, Boolean or null).
package com.google.firebase.database

import org.json.JSONArray
import org.json.JSONObject

class DataSnapshot internal constructor(value: Any?) {

    internal val value: Any? = if (value == JSONObject.NULL) null else value

    /**
     * One snapshot per child in Firebase's key order: keys that are integers first, ascending,
     * then the other keys as strings. A JSON array's children are keyed "0", "1", ...
     */
    val children: Iterable<DataSnapshot>
        get() = childKeys()
            .sortedWith(compareBy<String>({ intKey(it) == null }, { intKey(it) }, { it }))
            .map { child(it) }

    fun child(path: String): DataSnapshot {
        var node: Any? = value
        for (key in path.split('/').filter { it.isNotEmpty() }) {
            node = when (node) {
                is JSONObject -> node.opt(key)
                is JSONArray -> intKey(key)?.let { node.opt(it) }
                else -> null
            }
        }
        return DataSnapshot(node)
    }

    fun hasChild(path: String): Boolean = child(path).value != null

    /**
     * String, Int and Boolean only (int.class and boolean.class too). A missing node gives null;
     * a value of another type throws DatabaseException, as the real client does.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? {
        val v = value ?: return null
        val result: Any? = when (valueType) {
            String::class.java ->
                if (v is String || v is Number || v is Boolean) v.toString() else null
            Int::class.java, Int::class.javaObjectType ->
                if (v is Number && v.toDouble() == v.toInt().toDouble()) v.toInt() else null
            Boolean::class.java, Boolean::class.javaObjectType -> v as? Boolean
            else -> throw DatabaseException("Class ${valueType.name} is not supported here")
        }
        return result as T? ?: throw DatabaseException(
            "Failed to convert value of type ${v.javaClass.name} to ${valueType.name}")
    }

    private fun childKeys(): List<String> = when (val v = value) {
        is JSONObject -> v.keys().asSequence().toList()
        is JSONArray -> (0 until v.length()).filter { !v.isNull(it) }.map { it.toString() }
        else -> emptyList()
    }

    private fun intKey(key: String): Int? = key.toIntOrNull()?.takeIf { it.toString() == key }
}
