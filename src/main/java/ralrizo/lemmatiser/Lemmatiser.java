/*
 * Turns whitespace-separated token_TAG text into XML, with one w element per token carrying its
 * tag and lemma. getLemmaOf tries fixed shortcuts first, then the lexicon lookup, then the
 * suffix-stripping rules, and falls back to the token itself. lemmatiseText splits the input,
 * picks the lookup case of each token, collects the results, and formatText writes them.
 */
package ralrizo.lemmatiser;

import java.util.StringTokenizer;
import java.util.Vector;

import usas.datastructures.DataStructure1;

public class Lemmatiser{
  
  public Lemmatiser(){
  }

  public String getLemmaOf(String in_tok, String in_pos){
    // Each check returns early, so order decides the result: a token containing "&" is returned as
    // is even when its tag starts with Y.
    if(in_tok.indexOf("&") >= 0) return in_tok;
      
    if(in_pos.startsWith("Y")) return "PUNC";
        	
    if(in_tok.startsWith("<") || in_tok.endsWith(">")){
      return "XMLCODE";   
    }

    // Proper-noun and these tags bypass the lexicon and rules entirely; the lemma is just the
    // lowercased token.
    if(in_pos.startsWith("NP") || in_pos.equals("NNB") || in_pos.equals("NNA")
        || in_pos.equals("PPIS1")){
      return in_tok.toLowerCase();
    }
          
    // A null here means the lexicon has no token_tag entry, so the suffix rules are tried next.
    String lemma = lem_lex.getLemmaOf(in_tok,in_pos);
    if(lemma != null)return lemma;
    	
    lemma = lem_suffix_rule.getLemmaOf(in_tok,in_pos);
    if(lemma != null) return lemma;
    
    return in_tok;
  }
   
  
  public String lemmatise(String in_text){
    return lemmatiseText(in_text);
  }
    
  private String lemmatiseText(String intxt){
    StringTokenizer stk = new StringTokenizer(intxt, " \n\t\r");
    StringBuffer sb = new StringBuffer();
    sb.append("<text feature=\"output of USAS\">\n");
    String token;
    String token2;
    String postag;
    Vector tagged_text = new Vector(1000);
    int n=0;
    while(stk.hasMoreTokens()){
      String tok = stk.nextToken();
      // Splits at the first underscore: "Cats_NN2" gives token "Cats", tag "NN2" and lookup form
      // "cats"; "a_b_NN" gives token "a" and tag "b_NN".
      n=tok.indexOf('_');        // token and POS tag are joined by '_'
      if(n<0) {
        // Tokens without an underscore are kept with "NULL" as both lemma and tag.
        tagged_text.addElement(new DataStructure1(tok,"NULL","NULL",null));
        continue;
      }
      token = tok.substring(0,n);
      postag = tok.substring(n+1);
      if(postag.startsWith("NP") || postag.equals("NNB") || postag.equals("NNA")){
        token2 = token;
      }else token2 = token.toLowerCase();
      String lemma = getLemmaOf(token2, postag);
     tagged_text.addElement(new DataStructure1(token, lemma, postag, null));
    }

    return formatText(0, tagged_text);
  }
  
  
  /**
   * Any flag other than 0 yields an empty string.
   */
  private String formatText(int flag, Vector text){  // flag: 0 print all
    StringBuffer sb = new StringBuffer();
    if(flag == 0){
      sb.append("<text>\n");
      DataStructure1 dts1;
       int size = text.size();
       for(int i=0; i<size; i++){
         dts1 = (DataStructure1)text.get(i);
         sb.append("<w pos=\""+escapeXML(dts1.POS)+"\" lemma=\""+escapeXML(dts1.LEMMA)+"\">"
             +escapeXML(dts1.TOKEN)+"</w>\n");  
       }
          sb.append("</text>\n");
    }

     return sb.toString();
   }

  /** Escapes the characters that XML gives a meaning to in a value or text. */
  private String escapeXML(String s){
    // The ampersand is replaced first so the entities added by the later replacements are not
    // escaped a second time.
    return s.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;");
  }
     
//- - - - - - - - - - - - - - - - - -  
  private LemLexicon lem_lex = new LemLexicon();  
  
  private LemSuffixRule lem_suffix_rule = new LemSuffixRule();
}
