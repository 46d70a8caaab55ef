/*
 * Setting the preloader property comes before launch, which builds the application and calls start
 * on the JavaFX thread.
 */
package br.com.galvaza.view;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * The program's start: NewFXPreloader is its preloader, and the home window opens on the primary
 * stage.
 */
public class Main extends Application {

  public static void main(String[] args) {
    System.setProperty("javafx.preloader", NewFXPreloader.class.getName());
    launch(args);
  }

  @Override
  public void start(Stage primaryStage) throws Exception {
    // The relative name resolves inside this class's package, so Home.fxml must sit beside it.
    Parent home = FXMLLoader.load(Main.class.getResource("Home.fxml"));
    primaryStage.setScene(new Scene(home));
    primaryStage.show();
  }
}
