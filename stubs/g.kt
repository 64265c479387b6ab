// Stand-in for androidx's function interface.
package g

/** Maps a value to another. */
fun interface a_2 {
    fun apply_2(o: Any?): Any?
}
