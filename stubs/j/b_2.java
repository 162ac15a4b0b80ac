// Stand-in for Play services' flag value parser type (not served), under the shrunk name
// flags.FlagValue takes it by; FlagValue ignores it.
package j;

public interface b_2 {
}
