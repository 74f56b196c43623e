import java.util.Scanner;

import ralrizo.lemmatiser.Lemmatiser;
import ralrizo.lextools.Synonet2;

/**
 * Lemmatises the word_TAG text read from standard input, then prints the synonyms of each word
 * given as an argument.
 */
public class Example{
  public static void main(String[] args){
    // The "\\A" delimiter matches only at the start of input, so next() returns all of standard
    // input; empty input throws NoSuchElementException.
    String text = new Scanner(System.in).useDelimiter("\\A").next();
    System.out.print(new Lemmatiser().lemmatise(text));
    Synonet2 synonet = new Synonet2();
    for(int i=0;i<args.length;i++){
      System.out.println(args[i]+" "+synonet.getSubstitute(args[i]));
    }
  }
}
