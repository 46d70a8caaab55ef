/*
 * Checks that loading Home.fxml, found the same way Main finds it, yields a HomeController as
 * controller.
 */
package br.com.galvaza.view;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import br.com.galvaza.controller.HomeController;
import javafx.fxml.FXMLLoader;
import org.junit.jupiter.api.Test;

class MainTest {

  @Test
  void homeWindowIsControlledByHomeController() throws Exception {
    FXMLLoader loader = new FXMLLoader(Main.class.getResource("Home.fxml"));
    // getController is filled in only once load has run.
    loader.load();
    assertInstanceOf(HomeController.class, loader.getController());
  }
}
