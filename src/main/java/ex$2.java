/**
 * Empty final class; instances carry no state and define no operations.
 */
final class ex$2{}
