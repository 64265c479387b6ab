package P0

/** The error sent to or from Dart: its [code], [message] and [details]. */
class FlutterError(
    @JvmField val code: String,
    override val message: String?,
    @JvmField val details: Any?
) : Throwable(message)
