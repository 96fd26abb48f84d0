/**
 * Final class with an empty body, so it adds no behavior or fields.
 */
final class ad$2{}
