// Stand-in for Kotlin's array-to-list helper.
package V0

object j_2 {
    fun D(a: Array<out Any?>): List<Any?> = a.asList()
}
