/**
 * Empty final class; its only constructor is the implicit no-argument one.
 */
final class dse$1{}
