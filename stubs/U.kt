// Stand-in for the instance manager's lookup by identifier.
package U

class B_2 {
    @JvmField
    val a = HashMap<Long?, Any?>()

    fun o(id: Long?) = a[id]
}
