/*
 * Read-only collection of match groups in which entries may be null.
 */
package app.text

interface MatchGroupCollection : Collection<MatchGroup?>
