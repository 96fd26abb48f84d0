/**
 * Final, package-private, memberless class, so only code in this package can reference it.
 */
final class Pb$2{}
