/*
 * RC4 stream cipher used through a single entry point: decrypt keys the state from a fixed
 * embedded string and XORs the keystream over the input. initState runs the key schedule, and
 * process generates keystream bytes and writes the result back into the same array, so the
 * caller's buffer is overwritten and also returned. Because XOR with the same keystream undoes
 * itself, the routine would encrypt just as well. A null input, a null key or an empty key yields
 * null.
 */
package app.crypto;

public class Rc4Decoder {

    /**
     * Saves i and j back into the state, so a further call on the same state would continue the
     * keystream. decryptWithKey builds a fresh state each time, so every decrypt starts from the
     * keystream's beginning.
     */
    private static byte[] process(byte[] input, Rc4State state) {
        if (input == null || state == null) return null;
        int aa, tmp;
        int i = state.i;
        int j = state.j;
        for (int k = 0; k < input.length; k++) {
            i = (i + 1) % 256;
            aa = state.table[i];
            j = (j + aa) % 256;
            tmp = state.table[j];
            state.table[i] = tmp;
            state.table[j] = aa;
            // The output byte is taken from the table at the sum of the two swapped entries,
            // modulo 256.
            tmp = (state.table[i] + aa) % 256;
            input[k] = (byte) (input[k] ^ state.table[tmp]);
        }
        state.i = i;
        state.j = j;
        return input;
    }

    // key scheduling: permutes the identity table with the key characters
    private static Rc4State initState(String key) {
        if (key == null) return null;
        Rc4State state = new Rc4State();
        int t = 0;
        int tmp = 0;
        for (int i = 0; i < 256; i++) {
            state.table[i] = i;
        }
        state.i = 0;
        state.j = 0;
        try {
            for (int i = 0; i < 256; i++) {
                // Key characters cycle: a three-character key feeds characters 0, 1, 2, 0, 1 and
                // so on across the 256 steps. An empty key makes the modulo throw.
                t = (key.charAt(i % key.length()) + state.table[i] + t) % 256;
                tmp = state.table[t];
                state.table[t] = state.table[i];
                state.table[i] = tmp;
            }
        } catch (Exception e) {
            // an empty key cannot build a state
            return null;
        }
        return state;
    }

    public static byte[] decrypt(byte[] input) {
        String key = "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK";
        // Each call initialises a new state from this key, so separate calls do not affect each
        // other.
        return decryptWithKey(input, key);
    }

    private static byte[] decryptWithKey(byte[] input, String key) {
        if (input == null || key == null) return null;
        Rc4State state = initState(key);
        if (state == null) return null;
        return process(input, state);
    }

    /**
     * Key-schedule permutation of 0 to 255 plus the two running indices.
     */
    private static class Rc4State {
        int i;
        int j;
        int[] table = new int[256];
    }
}
