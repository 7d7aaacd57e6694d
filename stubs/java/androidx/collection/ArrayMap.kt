// Stand-in for androidx.collection:collection-ktx (served only by Google's repository, not Maven Central):
// the one top-level function that the app calls.
@file:JvmName("ArrayMapKt")

package androidx.collection

fun <K, V> arrayMapOf(vararg pairs: Pair<K, V>): ArrayMap<K, V> {
    val map = ArrayMap<K, V>(pairs.size)
    for (pair in pairs) {
        map[pair.first] = pair.second
    }
    return map
}
