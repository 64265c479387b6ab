package P0

/** The API that f0_2.c serves, on the registrar a_3. */
class g0_2(@JvmField val a_3: J_2)
