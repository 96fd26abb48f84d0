/**
 * Empty final class; nothing is declared beyond the implicit default constructor.
 */
final class t$1{}
