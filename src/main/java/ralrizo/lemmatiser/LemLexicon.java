package ralrizo.lemmatiser;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.StringTokenizer;

import ralrizo.utility.OpenSaveFile;

/**
 * Loads a lemma lexicon keyed by "token_tag"; entries come from a file read once at construction.
 */
public class LemLexicon implements Serializable{
  public LemLexicon(){
    uploadLemWordList("/ralrizo/lemmatiser/lemwordlist.usas");
  }
/**
*  getLemmaOf()
*  return the lemma that corrosponds to the input token and pos
*
*  @param  in_tok  word token
*  @param  in_pos  part of speech tag
*  @return a String object containing lemma of the input
*/
  //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
  public String getLemmaOf(String in_tok, String in_pos){
    // Keys join token and tag with "_", e.g. "went_VVD"; a miss yields null.
    return (String)lexicon_hashtable.get(in_tok+"_"+in_pos);
  }
/**
*  uploadLemWordList()
*  upload the word list from a file into the memory
*
*  @param  fpath  the path of the lexicon file to be uploaded
*/
  //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
  private void uploadLemWordList(String fpath){
    // The lexicon text is split on "\n" only, so a "\r" left by Windows line ends stays on each
    // line and becomes part of the keys and values.
    StringTokenizer st = new StringTokenizer(getLexicon(fpath), "\n");
    String nextline;
    String token = "";
    String tag = "";
    String key = "";
    String value = "";
    while (st.hasMoreTokens()){
      nextline = st.nextToken();
      if(nextline.startsWith("/*") || nextline.trim().equals("")){}
      else{
        // An indented line is a word entry under the last tag header; a word alone maps to itself,
        // and a word followed by a lemma maps to that lemma.
        if(nextline.startsWith(" ")){
          StringTokenizer stk = new StringTokenizer(nextline.trim()," ");
          int n = stk.countTokens();
          token = stk.nextToken();
          key = token +"_"+ tag;
          if(n == 2) value = stk.nextToken();
          else value = token;
          lexicon_hashtable.put(key,value);
        }else{
          // A non-indented line sets the current tag, taken as the text before its first space; a
          // header with no space makes indexOf return -1 and substring throw.
          tag = nextline.substring(0,nextline.indexOf(" "));
        }
      }
    }
  }

/**
 *  getLexicon()
 *  get all the words from the Lexicon file
 *
 *  @param  fpath  the path of the lexicon file to be uploaded
 *  @return  A String object contains the words of the lexicon file
 */
//- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
  private String getLexicon(String fpath){
    OpenSaveFile osf = new OpenSaveFile();
    String lexiconlist = osf.getTextFromJar(fpath, "UTF8");
      if(lexiconlist == null || lexiconlist.trim().equals("")){
        System.err.println("Error: File \"" + fpath +" is empty!");
        return null;
      }else return lexiconlist;
   }

//- - - - - - - - - - - - - private variables
  private Hashtable lexicon_hashtable = new Hashtable(3000);

}
