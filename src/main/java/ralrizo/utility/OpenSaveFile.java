package ralrizo.utility;

import java.io.IOException;
import java.io.InputStream;

public class OpenSaveFile{

/**
*  getTextFromJar()
*  get the whole text of a resource on the class path
*
*  @param  fpath     the path of the resource, starting with "/"
*  @param  encoding  the name of the encoding of the resource
*  @return  A String object contains the text, or null if there is no such resource
*/
  //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
  public String getTextFromJar(String fpath, String encoding){
    // A leading "/" resolves from the class path root; without it the path is relative to this
    // class's package.
    InputStream is = this.getClass().getResourceAsStream(fpath);
    if(is == null) return null;
    try{
      // An unknown encoding name throws UnsupportedEncodingException, an IOException, so that case
      // also returns null.
      String text = new String(is.readAllBytes(), encoding);
      is.close();
      return text;
    }catch(IOException e){
      e.printStackTrace();
      return null;
    }
  }
}
