/*
 * Builds an in-memory map from each word to the other words that share a line of a bundled
 * resource file. The constructor loads the whole file once; getSubstitute then reads the map and
 * returns null for a word never seen. A word found on several lines collects the words of all of
 * them in one list.
 */
package ralrizo.lextools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class Synonet2 {
  public Synonet2() {
    loadData("/ralrizo/lextools/wn_synnet_stem.dat");
  }

  public Vector getSubstitute(String s) {
    return (Vector) synonym_map.get(s);
  }

  private void loadData(String fname) {
    try {
      InputStream is = this.getClass().getResourceAsStream(fname);
      BufferedReader fin = new BufferedReader(new InputStreamReader(is));
      String line;

      while ((line = fin.readLine()) != null) {
        if (line.length() == 0 || line.startsWith("{"))
          continue;
        // A line such as "<a><b><c>" yields a, b and c; each becomes a key listing the other two.
        StringTokenizer st = new StringTokenizer(line, "<>");
        // passvct is a field reused for every line, so it must be emptied first.
        passvct.clear();
        while (st.hasMoreTokens())
          passvct.addElement(st.nextToken());
        for (int j = 0; j < passvct.size(); j++) {
          String key = (String) passvct.get(j);
          Vector new_synonyms = new Vector(20);
          Vector old_synonyms = getSubstitute(key);
          
          int is_old_key = (old_synonyms != null)?1:0;
              
          // Only an existing list is checked for duplicates; a new list takes every other entry of
          // the line as is.
          for (int k = 0; k < passvct.size(); k++) { 
            if (k != j) {
              if (is_old_key == 1) {
                if (!old_synonyms.contains(passvct.get(k))) old_synonyms.addElement(passvct.get(k));
              } else new_synonyms.addElement(passvct.get(k));
            }
          }
          if (is_old_key == 1) {
            synonym_map.put(key, old_synonyms);
          } else {
            synonym_map.put(key, new_synonyms);
          }
        }
      }
      fin.close();
    } catch (IOException e) {
      // On a read error the map keeps whatever lines were loaded before it.
      e.printStackTrace();
    }
}

  private Hashtable synonym_map = new Hashtable(4000);
  private Vector passvct = new Vector(5);

  }
