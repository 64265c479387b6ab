package P0

/** The API that f0_2.c serves, on the [registrar]. */
class P0Api(@JvmField val registrar: ProxyApiRegistrar)
