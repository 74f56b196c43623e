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
    Vector expvct;
    expvct = (Vector) ht1.get(s);
    return expvct;
  }

  private void loadData(String fname) {
    try {
      // A missing resource gives a null stream, and the reader then fails with an unchecked
      // exception that the IOException handler does not catch.
      InputStream is = this.getClass().getResourceAsStream(fname);
      BufferedReader fin = new BufferedReader(new InputStreamReader(is));
      String line;

      while ((line = fin.readLine()) != null) {
        if (line.length() == 0 || line.startsWith("{"))
          continue;
        // Each line is a group of synonyms in the form "<a><b>...", and every word maps to all the
        // others.
        StringTokenizer st = new StringTokenizer(line, "<>");
        // passvct is a shared field that is reused for each line, so loadData is not reentrant.
        passvct.clear();
        while (st.hasMoreTokens())
          passvct.addElement(st.nextToken());
        for (int j = 0; j < passvct.size(); j++) {
            int key_flag;
        	key_flag = j;
          String key = (String) passvct.get(j);
          Vector vct1 = new Vector(20);
          Vector vct2 = getSubstitute(key);
          
          int is_old_key = (vct2 != null)?1:0;
              
          for (int k = 0; k < passvct.size(); k++) { 
            if (k != j) {
              if (is_old_key == 1) {
                // When a key is seen again its list is merged without duplicates; a new key gets
                // the rest of its line as is, including any repeats.
                if (!vct2.contains(passvct.get(k))) vct2.addElement(passvct.get(k));
              } else vct1.addElement(passvct.get(k));
            }
          }
          if (is_old_key == 1) {
            ht1.put(key, vct2);
          } else {
            ht1.put(key, vct1);
          }
        }
      }
      fin.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
}

  private Hashtable ht1 = new Hashtable(4000);
  private Vector passvct = new Vector(5);

  }
