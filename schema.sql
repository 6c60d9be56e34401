CREATE DATABASE IF NOT EXISTS workouts;
USE workouts;

CREATE TABLE IF NOT EXISTS exercices (
    ex_id INT AUTO_INCREMENT PRIMARY KEY,
    pkg_id INT,
    cat_id INT,
    name VARCHAR(255),
    duration INT,
    price FLOAT,
    label VARCHAR(255),
    image VARCHAR(255),
    rate DOUBLE,
    level VARCHAR(50)
);
