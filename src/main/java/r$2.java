/**
 * Final class with an empty body; subclassing it is rejected at compile time.
 */
final class r$2{}
