/**
 * Package-private final class with an empty body and no declared members.
 */
final class as$2{}
